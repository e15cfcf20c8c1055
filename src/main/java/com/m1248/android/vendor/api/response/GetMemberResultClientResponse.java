/*
 * ResultClient envelope carrying a MemberLigthInfo payload, handled by BaseCallbackClient.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.model.MemberLigthInfo;

public class GetMemberResultClientResponse extends ResultClient<MemberLigthInfo>{
}

/*
 * Declares the comment list presenter as a class with no body. All of its loading behavior comes
 * from ClientListPresenterImpl, with every generic argument fixed to pages of Comment items.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.Comment;

/**
 * Implementing PagedListPresenter adds no methods beyond ClientListPresenter, so this type only
 * binds the three type parameters.
 */
public class CommentListPresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>, CommentListView<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>>>
		implements PagedListPresenter<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>, CommentListView<GetBaseListPageResultV2<Comment>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Comment>>>> {
}

package cn.jiguang.core.data;

/**
 * 上报结果的回调。
 */
public interface UploadCallback {

    /**
     * @param times 未能交出的报告数，0 表示全部交出
     */
    void onResult(int times);
}

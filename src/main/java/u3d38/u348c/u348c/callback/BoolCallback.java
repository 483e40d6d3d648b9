/*
 * Callback contract that delivers the single boolean result of an asynchronous operation.
 */
package u3d38.u348c.u348c.callback;

public interface BoolCallback {
    /** 异步操作结果回调 */
    void onResult(boolean result);
}

// Stand-in for the 九游 (UC) game SDK (a sign-in service that cannot be had here):
// thrown when an SDK call gets no activity.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException() {
        super("activity is null");
    }
}

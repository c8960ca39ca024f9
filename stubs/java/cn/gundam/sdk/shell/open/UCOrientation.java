// Stand-in for the 九游 (UC) game SDK (a sign-in service that cannot be had here):
// the screen orientation of the game.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}

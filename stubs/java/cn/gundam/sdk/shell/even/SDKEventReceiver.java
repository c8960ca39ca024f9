// Stand-in for the 九游 (UC) game SDK (a sign-in service that cannot be had here):
// the base of an event receiver; its @Subscribe methods get the SDK's events.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}

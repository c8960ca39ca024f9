// Stand-in for the 九游 (UC) game SDK (a sign-in service that cannot be had here):
// named parameters of an SDK call.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}

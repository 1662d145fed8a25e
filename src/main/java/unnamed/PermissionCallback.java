/*
 * The result of a PermissionUtil request. onGranted gets the granted permissions and whether that
 * was all of them; onDenied gets the refused ones and whether any was refused for good ("don't ask
 * again"), in which case only the app's settings page can grant it.
 */
package unnamed;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

/*
 * Turns an activity result into a value chosen by mode. Mode 0 reads the permission names and
 * grant codes that the AndroidX permission request places in the Intent extras. It returns a map
 * from each permission name to whether that permission was granted. Every other mode wraps the
 * Intent and result code unchanged in ActivityResultData.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiplePermissionsContract extends ResultContract {
    public final int mode;

    public MultiplePermissionsContract(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public Object parseResult(Intent intent, int resultCode) {
        switch (this.mode) {
            case 0:
                String[] stringArrayExtra;
                int[] intArrayExtra;
                // Any result code other than RESULT_OK (-1), a null Intent, or a missing extra of
                // either kind gives the empty map.
                if (resultCode != -1 || intent == null || (intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")) == null || (stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")) == null) {
                    return EmptyResultMap.INSTANCE;
                }
                ArrayList grantResults = new ArrayList(intArrayExtra.length);
                for (int i : intArrayExtra) {
                    boolean granted;
                    // A code of 0, PackageManager.PERMISSION_GRANTED, counts as granted; any other
                    // code, such as -1 for denied, counts as not granted.
                    if (i == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                    grantResults.add(granted);
                }
                ArrayList permissions = new ArrayList();
                for (String element : stringArrayExtra) {
                    // Null names are skipped before pairing.
                    if (element != null) {
                        permissions.add(element);
                    }
                }
                Iterator permissionIterator = permissions.iterator();
                Iterator grantedIterator = grantResults.iterator();
                ArrayList paired = new ArrayList(Math.min(CollectionCapacity.sizeOf(permissions), CollectionCapacity.sizeOf(grantResults)));
                // Names and grant flags are paired by position, and pairing stops at the shorter
                // list. For example, three names and two codes give two entries.
                while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = grantedIterator.next();
                    paired.add(new ValuePair(permission, granted));
                }
                return MapHelpers.toMap(paired);
            case 1:
                return new ActivityResultData(intent, resultCode);
            default:
                return new ActivityResultData(intent, resultCode);
        }
    }
}

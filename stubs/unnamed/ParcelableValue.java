// Stand-in for the ads SDK's parcelable location value, written and read by class name.
package unnamed;

import android.os.Parcelable;

public interface ParcelableValue extends Parcelable {
}

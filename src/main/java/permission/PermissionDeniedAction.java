package permission;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.galvemex.roger.myrogermic.R;

/** Back to the Bluetooth permission screen after a permission was refused. */
public final class PermissionDeniedAction implements NavDirections {
    public final boolean isFromRogerOnSettings;

    public PermissionDeniedAction(boolean isFromRogerOnSettings) {
        this.isFromRogerOnSettings = isFromRogerOnSettings;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromRogerOnSettings", isFromRogerOnSettings);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toBluetoothPermission;
    }
}

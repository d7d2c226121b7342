/*
 * Navigation directions for the help-us-improve to Bluetooth action, carrying one boolean
 * argument; two instances are equal when their flag matches, since every instance has the same
 * action id.
 */
package app.ui.analyticsflow;

import android.os.Bundle;

import com.galvemex.roger.myrogermic.R;

import androidx.navigation.NavDirections;

public final class HelpUsImproveToBluetoothAction implements NavDirections {
   public final boolean isFromBoarding;
   public final int actionId;

   public HelpUsImproveToBluetoothAction() {
      // The no-argument form passes false, so the flag is always present in the arguments.
      this(false);
   }

   public HelpUsImproveToBluetoothAction(boolean isFromBoarding) {
      this.isFromBoarding = isFromBoarding;
      this.actionId = R.id.helpUsImproveToBluetooth;
   }

   @Override
   public Bundle getArguments() {
      // Each call builds a fresh Bundle holding only the flag under the key isFromBoarding.
      Bundle bundle = new Bundle();
      bundle.putBoolean("isFromBoarding", this.isFromBoarding);
      return bundle;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HelpUsImproveToBluetoothAction) {
            HelpUsImproveToBluetoothAction action = (HelpUsImproveToBluetoothAction)other;
            if (this.isFromBoarding == action.isFromBoarding) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // 1 when the flag is set, otherwise 0
      int hash = this.isFromBoarding ? 1 : 0;
      return hash;
   }

   public String toString() {
      return "HelpUsImproveToBluetooth(isFromBoarding=" + this.isFromBoarding + ")";
   }
}

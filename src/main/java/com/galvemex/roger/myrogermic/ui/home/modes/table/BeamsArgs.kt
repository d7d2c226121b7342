package com.galvemex.roger.myrogermic.ui.home.modes.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import device.model.Beam

@Keep
class BeamsArgs : MutableList<Beam> by arrayListOf(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the beams themselves are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        forEach { out.writeInt(it.id); out.writeInt(if (it.selected) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeamsArgs> = BeamsCreator()
    }

    class BeamsCreator : Parcelable.Creator<BeamsArgs> {
        override fun createFromParcel(parcel: Parcel): BeamsArgs {
            // Reads the marker int so the parcel position matches what writeToParcel wrote. The
            // result is always an empty list.
            return BeamsArgs().apply { repeat(parcel.readInt()) { add(Beam(parcel.readInt(), parcel.readInt() == 1)) } }
        }

        override fun newArray(size: Int): Array<BeamsArgs?> {
            return arrayOfNulls(size)
        }
    }
}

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

    // The count is written, then each beam's id and selection.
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
            // Reads back the count and the beams in the order writeToParcel wrote them.
            return BeamsArgs().apply { repeat(parcel.readInt()) { add(Beam(parcel.readInt(), parcel.readInt() == 1)) } }
        }

        override fun newArray(size: Int): Array<BeamsArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds six identification strings for a device: manufacturer, model, serial, and hardware,
 * firmware and software revisions. It is an immutable value with field-wise equality, base-31
 * hashing and a readable toString.
 */
package app.headset;

import kotlin.jvm.internal.Intrinsics;

public final class RogerProductId
{
    public final String manufacturerId;
    public final String modelNumber;
    public final String serialNumber;
    public final String hardwareRevision;
    public final String firmwareRevision;
    public final String softwareRevision;

    /**
     * All six parameters are Strings in a fixed order, so a swapped pair such as the firmware and
     * software revisions compiles without complaint.
     */
    public RogerProductId(
            String manufacturerId,
            String modelNumber,
            String serialNumber,
            String hardwareRevision,
            String firmwareRevision,
            String softwareRevision)
    {
        this.manufacturerId = manufacturerId;
        this.modelNumber = modelNumber;
        this.serialNumber = serialNumber;
        this.hardwareRevision = hardwareRevision;
        this.firmwareRevision = firmwareRevision;
        this.softwareRevision = softwareRevision;
    }

    // Two instances are equal when all six properties are equal.

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof RogerProductId)
            {
                // Each check is null-safe, so a field that is null on both sides still matches;
                // the first field that differs returns false.
                if(!Intrinsics.areEqual(manufacturerId, ((RogerProductId)obj).manufacturerId))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(modelNumber, ((RogerProductId)obj).modelNumber))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(serialNumber, ((RogerProductId)obj).serialNumber))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(hardwareRevision, ((RogerProductId)obj).hardwareRevision))
                {
                    return false;
                }
                if(!Intrinsics.areEqual(firmwareRevision, ((RogerProductId)obj).firmwareRevision))
                {
                    return false;
                }
                return Intrinsics.areEqual(softwareRevision, ((RogerProductId)obj).softwareRevision);
            } else
            {
                return false;
            }
        } else
        {
            return true;
        }
    }

    public final int hashCode()
    {
        // Combines the six string hashes with base 31 in declaration order, and int overflow
        // wraps. String hashes depend only on content, so the result is stable across runs. Every
        // field must be non-null here, even though equals accepts nulls.
        return ((((manufacturerId.hashCode() * 31 + modelNumber.hashCode()) * 31 + serialNumber.hashCode()) * 31 + hardwareRevision.hashCode()) * 31 + firmwareRevision.hashCode()) * 31 + softwareRevision.hashCode();
    }

    public final String toString()
    {
        // Prints each field name and value in declaration order, wrapped in RogerProductId(...).
        return (new StringBuilder())
                .append("RogerProductId(manufacturerId=").append(manufacturerId)
                .append(", modelNumber=").append(modelNumber)
                .append(", serialNumber=").append(serialNumber)
                .append(", hardwareRevision=").append(hardwareRevision)
                .append(", firmwareRevision=").append(firmwareRevision)
                .append(", softwareRevision=").append(softwareRevision)
                .append(')').toString();
    }
}

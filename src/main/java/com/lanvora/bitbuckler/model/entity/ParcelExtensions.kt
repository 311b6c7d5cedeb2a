package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * Parcel helpers shared by the hand-written Parcelable models: dates travel as ISO text, nested
 * models through writeParcelable/readParcelable (null survives both).
 */
internal fun Parcel.writeDateTime(value: LocalDateTime?) = writeString(value?.toString())

internal fun Parcel.readDateTime(): LocalDateTime? = readString()?.let(LocalDateTime::parse)

internal inline fun <reified T : Parcelable> Parcel.readNested(): T? =
    readParcelable(T::class.java.classLoader)

internal fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

internal fun Parcel.readBool(): Boolean = readInt() != 0

/**
 * Builds a Parcelable.Creator from a reading function, so each model states only its read order.
 */
internal inline fun <reified T> creator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = read(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/*
 * Stateless helpers that each do one small step for callers: put an int property on a
 * FieldDescriptor builder, fold numbers into hash or size values, append mixed values to a
 * StringBuilder, and push values into a stream, BitSet, list, map, LiveData, JSON writer or
 * printer command. The object has no fields, so calls can run in any order.
 */
package com.example.app_delivery_mvvm.audit.ui

import android.os.Parcel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.firebase.encoders.FieldDescriptor
import com.gprinter.command.EscCommand
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.BitSet
import java.util.Vector
import javax.mail.Session
import javax.mail.Header

object AuditUtils {
    /**
     * The int goes to zza on a new zzfa, and zzb supplies the property for builder. The descriptor
     * built from builder is not returned; the caller gets a new builder for name with no
     * properties.
     */
    fun addIntPropertyThenBuilder(value: Int, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
        val loaderQueueBuilder = zzfa()
        loaderQueueBuilder.zza(value)
        builder.withProperty(loaderQueueBuilder.zzb()).build()
        return FieldDescriptor.builder(name)
    }

    /**
     * Same encoding as above, but the descriptor built from builder is returned.
     */
    fun buildWithIntProperty(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val intEncoder = zzfa()
        intEncoder.zza(value)
        return builder.withProperty(intEncoder.zzb()).build()
    }

    fun applyIntProperty(value: Int, builder: FieldDescriptor.Builder) {
        val intEncoder = zzfa()
        intEncoder.zza(value)
        builder.withProperty(intEncoder.zzb()).build()
    }

    fun buildWithEncodedInt(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val intEncoder = zzae()
        intEncoder.zza(value)
        return builder.withProperty(intEncoder.zzb()).build()
    }

    /**
     * The two effects are independent: sum 10 and increment 4 give 14 whatever b is.
     */
    fun addByteAndSum(b: Byte, vector: Vector<Byte>, sum: Int, increment: Int): Int {
        vector.add(b)
        return sum + increment
    }

    /**
     * Int arithmetic wraps on overflow, so a large multiplier can give a negative result; seed 0
     * with d 0.0 (hashCode 0) gives 0.
     */
    fun hashDouble(seed: Int, multiplier: Int, d: Double): Int {
        return (seed + d.hashCode()) * multiplier
    }

    /**
     * a + b is added to what zzdn.zzA gives for fieldNumber.
     */
    fun computeSizeInt(fieldNumber: Int, a: Int, b: Int): Int {
        return zzdn.zzA(fieldNumber) + (a + b)
    }

    /**
     * Long.hashCode xors the high and low 32 bits, so 5L hashes to 5 and seed 1 with multiplier 31
     * yields 186.
     */
    fun hashLong(l: Long, seed: Int, multiplier: Int): Int {
        return (seed + l.hashCode()) * multiplier
    }

    /**
     * toUInt keeps the bit pattern, so a negative i subtracts: 10u with -1 adds 4294967295u, which
     * wraps to 9u.
     */
    fun addUInt(ui: UInt, i: Int): UInt {
        return ui + i.toUInt()
    }

    fun createInflater(group: ViewGroup, name: String): LayoutInflater {
        return LayoutInflater.from(group.context)
    }

    /**
     * The parcel is recycled after the read, so the caller must not use it afterwards.
     */
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper {
        val iInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return iInterface
    }

    fun addIntPropertyNamed(value: Int, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
        val intEncoder = zzay()
        intEncoder.zza(value)
        builder.withProperty(intEncoder.zzb()).build()
        return FieldDescriptor.builder(name)
    }

    fun buildWithNamedIntProperty(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val intEncoder = zzay()
        intEncoder.zza(value)
        return builder.withProperty(intEncoder.zzb()).build()
    }

    /**
     * A File appends its path as given: "a/", "b.txt" and "!" yield "a/b.txt!".
     */
    fun concatWithFile(file: File, s: String, s1: String): String {
        return StringBuilder(s).append(file).append(s1).toString()
    }

    /**
     * The key is s, s1 and s2 joined with no separator; null comes back when the session has no
     * such property.
     */
    fun getSessionProperty(s: String, s1: String, s2: String, session: Session): String? {
        return session.getProperty(StringBuilder(s).append(s1).append(s2).toString())
    }

    fun buildStringWithInt(i: Int, s: String, s1: String, s2: String, s3: String): StringBuilder {
        return StringBuilder(s).append(i).append(s1).append(s2).append(s3)
    }

    /**
     * Any earlier value under key is replaced, and the returned list is the stored instance, so
     * adding to it fills the map entry.
     */
    fun putNewList(map: MutableMap<Any, Any>, key: Any): ArrayList<Any> {
        val list = ArrayList<Any>()
        map[key] = list
        return list
    }

    fun applyIntPropertyQuietly(value: Int, builder: FieldDescriptor.Builder) {
        val loaderQueueBuilder = zzay()
        loaderQueueBuilder.zza(value)
        builder.withProperty(loaderQueueBuilder.zzb()).build()
    }

    /**
     * postValue works from any thread; if several posts land before the main thread runs,
     * observers see only the last. For example, 3, "/", 7 posts "3/7".
     */
    fun postConcatenated(i: Int, s: String, i1: Int, data: MutableLiveData<String>) {
        data.postValue(i.toString() + s + i1)
    }

    /**
     * write keeps only the low 8 bits of each int, so 0x1FF goes out as 0xFF.
     */
    fun writeFourBytes(stream: ByteArrayOutputStream, i: Int, i1: Int, i2: Int, i3: Int) {
        stream.write(i)
        stream.write(i1)
        stream.write(i2)
        stream.write(i3)
    }

    fun addHeader(name: String, value: String, list: MutableList<Header>) {
        list.add(Header(name, value))
    }

    fun appendDoubleAndStrings(builder: StringBuilder, d: Double, s: String, s1: String) {
        builder.append(d)
        builder.append(s)
        builder.append(s1)
    }

    fun appendIntAndStrings(builder: StringBuilder, i: Int, s: String, s1: String, s2: String) {
        builder.append(i)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    fun appendStringDoubleString(builder: StringBuilder, s: String, d: Double, s1: String) {
        builder.append(s)
        builder.append(d)
        builder.append(s1)
    }

    fun appendStringsAndInt(builder: StringBuilder, s: String, s1: String, s2: String, i: Int) {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(i)
    }

    fun appendBooleans(builder: StringBuilder, z: Boolean, s: String, z1: Boolean, s1: String) {
        builder.append(z)
        builder.append(s)
        builder.append(z1)
        builder.append(s1)
    }

    /**
     * A repeated index leaves one bit set; a negative index throws and skips the later sets.
     */
    fun setFourBits(set: BitSet, i: Int, i1: Int, i2: Int, i3: Int) {
        set.set(i)
        set.set(i1)
        set.set(i2)
        set.set(i3)
    }

    /**
     * A missing key gives null, which is still written after the name.
     */
    @Throws(IOException::class)
    fun writeMapValue(map: MutableMap<String, Any>, key: String, writer: ObjectWriter, name: String, logger: ILogger) {
        val value = map[key]
        writer.name(name)
        writer.value(logger, value)
    }

    /**
     * copyOf(count) trims args or pads them with nulls: "%s-%s" with args a, b, c and count 2
     * gives "a-b".
     */
    fun addFormattedText(args: Array<*>, count: Int, s: String, s1: String, command: EscCommand) {
        val text = String.format(s, *args.copyOf(count))
        command.addText(text)
    }

    /**
     * Int.hashCode is the value itself, so 2, 3 and 31 give 155.
     */
    fun hashInt(a: Int, b: Int, multiplier: Int): Int {
        return (a.hashCode() + b) * multiplier
    }
}

package com.unity3d.services.core.di

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/**
 * Keeps the bytes of one `.pb` store as they are; an empty store reads as no bytes.
 */
internal object ByteArraySerializer : Serializer<ByteArray> {
    override val defaultValue = ByteArray(0)

    override suspend fun readFrom(input: InputStream) = input.readBytes()

    override suspend fun writeTo(t: ByteArray, output: OutputStream) = output.write(t)
}

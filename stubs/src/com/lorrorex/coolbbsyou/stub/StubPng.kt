// Stands in for the community's API server: the pictures it serves, each a small solid-colour PNG made here.
package com.lorrorex.coolbbsyou.stub

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object StubPng {
    private const val SIZE = 64
    private val cache = ConcurrentHashMap<String, ByteArray>()

    /** The picture for [name]: the same colour for the same name. */
    fun forName(name: String): ByteArray = cache.getOrPut(name) {
        // Every picture is a 64×64 square of one colour taken from the name's hash, never a real
        // image, and the same name always gives the same colour.
        val h = name.hashCode()
        solid(96 + (h ushr 16 and 0xff) % 128, 96 + (h ushr 8 and 0xff) % 128, 96 + (h and 0xff) % 128)
    }

    private fun solid(r: Int, g: Int, b: Int): ByteArray {
        val row = ByteArray(1 + SIZE * 3) // filter byte 0, then RGB triples
        for (x in 0 until SIZE) {
            row[1 + 3 * x] = r.toByte(); row[2 + 3 * x] = g.toByte(); row[3 + 3 * x] = b.toByte()
        }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z -> repeat(SIZE) { z.write(row) } }
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(SIZE); writeInt(SIZE); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", pixels.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        DataOutputStream(out).apply {
            writeInt(data.size); write(type.toByteArray()); write(data); writeInt(crc.value.toInt())
        }
    }
}

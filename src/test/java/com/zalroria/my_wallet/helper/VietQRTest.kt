/*
 * Checks VietQR and BankCode by rendering each payload to a bitmap and reading it back with
 * decode, so each payload test covers both building the string and drawing a readable code.
 * Robolectric with native graphics gives the bitmaps real pixels.
 */
package com.zalroria.my_wallet.helper

import com.zalroria.tasker.decode
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VietQRTest {
    /**
     * Tag 00 of length 06 holds the bank id and tag 01 of length 10 the account, 24 characters in
     * all.
     */
    private val bank = "000697043601100123456789"
    /**
     * Tag 38 has length 54: tag 00 of length 10 (14 characters), tag 01 of length 24 holding bank
     * (28), and tag 02 of length 8 (12).
     */
    private val merchant = "3854" + "0010A00000072701" + "24" + bank + "0208QRIBFTTA"

    @Test
    fun classicCodeCarriesTheFieldsAndItsPaddedCrc() {
        val payload = decode(VietQR.getVietQRClassic("970436", "0123456789", "50000", "coffee")!!).text
        // Each field is a two-digit tag, a two-digit length and the value, as 5405 before "50000";
        // tag 62 of length 10 wraps tag 08 of length 6 with "coffee", and 6304 announces the four
        // CRC characters.
        val body = "000201010212" + merchant + "5303704" + "540550000" + "5802VN" + "62100806coffee" + "6304"
        assertEquals(body, payload.dropLast(4))
        // The CRC covers the body up to and including "6304", and padding keeps the leading zeros
        // of a small CRC.
        assertEquals(VietQR.crc16ccitt(body).padStart(4, '0'), payload.takeLast(4))
    }

    @Test
    fun amountAndContentAreLeftOutWhenEmpty() {
        val payload = decode(VietQR.getVietQRClassic("970436", "0123456789", "", "")!!).text
        // Empty amount and content drop fields 54 and 62 entirely rather than writing them with
        // length 00.
        assertEquals("000201010212" + merchant + "5303704" + "5802VN" + "6304", payload.dropLast(4))
    }

    @Test
    fun badInputsAreRefused() {
        assertThrows(Exception::class.java) { VietQR.getVietQRClassic("", "0123456789") }
        assertThrows(Exception::class.java) { VietQR.getVietQRClassic("970436", "") }
        assertThrows(Exception::class.java) { VietQR.getVietQRClassic("970436", "1".repeat(40)) }
        assertThrows(Exception::class.java) { VietQR.getVietQRClassic("970436", "0123456789", "", "c".repeat(80)) }
        assertThrows(Exception::class.java) { VietQR.getVietQRClassic("970436", "0123456789", "5O000") }
        // Lengths are written as two digits, so payloadSize refuses 0 and 100 characters while the
        // next test shows it accepts 2 and 99.
        assertThrows(Exception::class.java) { VietQR.payloadSize("") }
        assertThrows(Exception::class.java) { VietQR.payloadSize("p".repeat(100)) }
    }

    @Test
    fun payloadLengthsAndCrc() {
        assertEquals("02", VietQR.payloadSize("VN"))
        assertEquals("99", VietQR.payloadSize("p".repeat(99)))
        // The CRC-16/CCITT-FALSE check value.
        assertEquals("29B1", VietQR.crc16ccitt("123456789"))
    }

    @Test
    fun bankIdAndAccountAreReadBackFromAPayload() {
        val payload = decode(VietQR.getVietQRClassic("970436", "0123456789", "50000", "coffee")!!).text
        assertArrayEquals(arrayOf("970436", "0123456789"), VietQR.getBankIdFromCode(payload))
        // Text that is not such a payload gives null rather than throwing.
        assertNull(VietQR.getBankIdFromCode("https://example.org"))
    }

    @Test
    fun captionedCodeAddsRoomAboveAndBelow() {
        val full = VietQR.getVietQRFull(RuntimeEnvironment.getApplication(), "970436", "0123456789",
            "50000", "coffee", "Vietcombank", "NGUYEN VAN A")!!
        // The captions keep the 1024 width and add 180 pixels of height, and the code still
        // decodes beneath them.
        assertEquals(1024, full.width)
        assertEquals(1024 + 180, full.height)
        assertEquals("970436", VietQR.getBankIdFromCode(decode(full).text)!![0])
    }

    @Test
    fun bankCodeAndName() {
        assertEquals("970436", BankCode.bankToCode("970436-Vietcombank"))
        assertEquals("Vietcombank", BankCode.bankToName("970436-Vietcombank"))
        // The name is everything after the first hyphen, so "Viet-Bank" keeps its own hyphen.
        assertEquals("Viet-Bank", BankCode.bankToName("970436-Viet-Bank"))
        // Under bank 970454 an account like 0199MM123 is named BVB-MOMO, while 0123 keeps the
        // listed name.
        assertEquals("BVB-MOMO", BankCode.bankToName("970454-BanVietBank", "0199MM123"))
        assertEquals("BanVietBank", BankCode.bankToName("970454-BanVietBank", "0123"))
    }
}

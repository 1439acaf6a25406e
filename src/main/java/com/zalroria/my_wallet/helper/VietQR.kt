/*
 * Builds a VietQR payment string from a bank id, an account, an optional amount and optional
 * content, appends a CRC-16 checksum and renders the result with QR.createQR. getVietQRClassic
 * validates the input and writes nested tag-length-value fields, taking every length from
 * payloadSize, so each field must hold 1 to 99 characters. getVietQRFull calls it and draws the QR
 * onto a taller white canvas with centered text lines above and below. getBankIdFromCode reads the
 * bank id and account back out at fixed offsets.
 */
package com.zalroria.my_wallet.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import miveren.hlibs.java.S
import miveren.hlibs.other.Parse
import miveren.qrhelper.QR
import java.util.Locale

class VietQR {
    companion object {
        @Throws(java.lang.Exception::class)
        fun getVietQRFull(
            context: Context,
            BnbId: String,
            BankId: String,
            MoneyValue: String = "",
            Content: String = "",
            BankDesc: String = "",
            UserName: String = ""
        ): Bitmap? {
            // Validation failures in getVietQRClassic propagate as exceptions, and a null result
            // from it is passed on as null.
            val bi = getVietQRClassic(BnbId, BankId, MoneyValue, Content)
                ?: return null
            // The QR is drawn 120 px down on a canvas 180 px taller than it. That leaves 120 px
            // above for the description and amount, and 60 px below for the user name and account.
            val yPos = 120
            val newBi = Bitmap.createBitmap(bi.width, bi.height + 180, bi.config)
            val newC = Canvas(newBi)
            // background
            newC.drawColor(Color.WHITE)
            //qr
            newC.drawBitmap(bi, 0f, yPos.toFloat(), null)

            //first line
            if (BankDesc != "") {
                val s = "->$BankDesc"
                val paint = Paint()
                paint.color = Color.BLACK
                paint.textSize = 36f
                paint.typeface = Typeface.DEFAULT
                // Each line is centered with x = (width - text width) / 2. For example, a
                // 1024-wide canvas and 300-wide text start at 362.
                newC.drawText(s, ((newBi.width - paint.measureText(s)) / 2), (yPos / 3).toFloat(), paint)
            }

            //second line
            if (MoneyValue != "") {
                // getVietQRClassic has already parsed MoneyValue as a Long, so toLong here reads
                // the same value.
                val s = S.nice(MoneyValue.toLong()) + " đ"
                val paint = Paint()
                paint.color = Color.BLACK
                paint.textSize = 48f
                paint.typeface = Typeface.DEFAULT
                newC.drawText(s, ((newBi.width - paint.measureText(s)) / 2), yPos - 30f, paint)
            }

            //third line
            if (Content != "") {
                val s = Content
                val paint = Paint()
                paint.color = Color.BLACK
                paint.textSize = 42f
                paint.typeface = Typeface.DEFAULT
                // This baseline, 138, lies inside the QR bitmap's area, so the content is painted
                // over the QR's top edge.
                newC.drawText(s, ((newBi.width - paint.measureText(s)) / 2), (yPos + 18).toFloat(), paint)
            }

            //fourth line
            if (UserName != "") {
                val s = UserName
                val paint = Paint()
                paint.color = Color.BLUE
                paint.textSize = 42f
                paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                // Baselines at the QR's bottom edge and 46 px below it place these two lines in
                // the extra 60 px strip.
                newC.drawText(
                    s,
                    ((newBi.width - paint.measureText(s)) / 2),
                    (yPos + bi.height).toFloat(),
                    paint
                )
            }

            //last line
            if (BankId != "") {
                val s = BankId
                val paint = Paint()
                paint.color = Color.RED
                paint.textSize = 42f
                paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                newC.drawText(
                    s,
                    ((newBi.width - paint.measureText(s)) / 2),
                    (yPos + bi.height + 46).toFloat(),
                    paint
                )
            }
            return newBi
        }

        @Throws(java.lang.Exception::class)
        fun getVietQRClassic(
            BnbId: String,
            BankId: String,
            MoneyValue: String? = null,
            Content: String = ""
        ): Bitmap? {
            val bnBGUID = "A00000072701"
            val purposeOfTransaction = "QRIBFTTA"
            val countryCode = "VN"
            val countryCurrency = "704"

            if (BnbId == "") {
                throw Exception("Id not supported generate qr!")
            }

            // BnbId and the account share the nested tag 38 field, whose length is 38 plus both
            // lengths. A 6-character BnbId with a 39-character account gives 83, under the 99 that
            // payloadSize allows.
            if (BankId == "" || BankId.length >= 40) {
                throw Exception("Account not supported generate qr!")
            }

            // This only checks that the amount parses as a Long; the string itself, such as
            // "50000", is embedded unchanged.
            if ((MoneyValue ?: "") != "") {
                try {
                    (MoneyValue ?: "0").toLong()
                } catch (e: Exception) {
                    throw Exception("can't parse value!")
                }
            }

            // Content becomes subfield 08 inside tag 62, which adds 4 characters, so 79 characters
            // of content give an 83-character tag 62 value.
            if (Content.length >= 80) {
                throw Exception("Content must less than 80 digits!")
            }

            // Each field is an id, then a two-digit length, then the value. For example, BnbId
            // "123456" becomes "0006123456".
            val bnbPayload = "00" + payloadSize(BnbId) + BnbId
            val bankPayload = bnbPayload + "01" + payloadSize(BankId) + BankId
            val purposePayload = "0010" + bnBGUID + payloadSize(bankPayload) + bankPayload + "02" + payloadSize(purposeOfTransaction) + purposeOfTransaction
            val merchantAccInfoPayload = "38" + payloadSize(purposePayload) + purposePayload
            val currencyPayload = "53" + payloadSize(countryCurrency) + countryCurrency
            val valueCurrency = if ((MoneyValue ?: "") != "") "54" + payloadSize(MoneyValue ?: "") + MoneyValue else ""
            val valueCountryCode = "58" + payloadSize(countryCode) + countryCode
            val dataTypeExAdditional = "08"
            val additionalData = if (Content == "") "" else dataTypeExAdditional + payloadSize(Content) + Content
            val additionalField = if (Content != "") "62" + payloadSize(additionalData) + additionalData else ""
            // The CRC tag id and length "6304" are included in the checksummed data; only the four
            // hex digits follow it.
            val dataSet =
                "000201" + "010212" + merchantAccInfoPayload + currencyPayload + valueCurrency + valueCountryCode + additionalField + "6304"
            val crc = crc16ccitt(dataSet)
            // Left-pads the hex CRC to four characters, so "A3F" becomes "0A3F".
            return QR.createQR(dataSet + (if (crc.length == 3) {
                "0" + crc
            } else if (crc.length == 2) {
                "00" + crc
            } else if (crc.length == 1) {
                "000" + crc
            } else {
                crc
            }), 1024)
        }

        /**
         * Returns [bank id, account], or null when the string lacks A000000727. The offsets assume
         * the result begins with a two-digit length, followed by the "00" bank id field and then
         * the "01" account field, as getVietQRClassic writes them. Input that is too short makes
         * substring throw.
         */
        fun getBankIdFromCode(data: String): Array<String?>? {
            if (data.contains("A000000727")) {
                val obj = arrayOfNulls<String>(2)
                val result = S.fromXtoY(data, "A00000072701", "0208QRIBFTTA").substring(2)
                val bankId = result.substring(4, Parse.parseIntZero(result.substring(2,4)) + 4)
                obj[0] = bankId
                obj[1] = result.substring(8+bankId.length)
                return obj
            }
            return null
        }

        /**
         * Runs a CRC-16 with initial value 0xFFFF and polynomial 0x1021, processing each UTF-8
         * byte most significant bit first with no final XOR.
         */
        fun crc16ccitt(data: String): String {
            var crc = 0xFFFF
            data.toByteArray().forEach { b ->
                for (i in 0..7) {
                    // 7 - i is evaluated first, then shr and and from left to right, with == last,
                    // so this reads bit 7 - i of the byte.
                    val bit = b.toInt() shr 7 - i and 1 == 1
                    val c15 = crc shr 15 and 1 == 1
                    // crc is not masked while shifting; c15 ignores bits above 15, and the final
                    // and 0xffff cuts them off.
                    crc = crc shl 1
                    if (c15 != bit) crc = crc xor 0x1021
                }
            }
            // toHexString drops leading zeros, so 0x0A3F gives "A3F"; this is why getVietQRClassic
            // pads the result.
            return Integer.toHexString(crc and 0xffff).uppercase(Locale.ROOT)
        }

        @Throws(java.lang.Exception::class)
        fun payloadSize(payload: String): String {
            if (payload == "") {
                throw Exception("Payload must be not null")
            }
            val sizeStr = payload.length.toString()
            if (sizeStr.length > 2) {
                throw Exception("Payload size must less than 2 digits")
            }
            return if (sizeStr.length == 1) {
                "0" + payload.length
            } else {
                payload.length.toString()
            }
        }
    }
}

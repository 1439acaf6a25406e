/*
 * Splits a bank id on "-": the first part is its code and the second its name, except that
 * BanVietBank accounts containing "99MM" are named BVB-MOMO.
 */
package com.zalroria.my_wallet.helper

import miveren.hlibs.java.S

class BankCode {
    companion object {
        fun bankToCode(bankId: String): String {
            return S.split(bankId, "-", 2)[0]
        }

        fun bankToName(bankId: String, accountId:String = ""): String {
            val bankName = S.split(bankId, "-", 2)[1]
            if (bankName == "BanVietBank") {
                if (accountId.indexOf("99MM") != -1){
                    return "BVB-MOMO"
                }
            }
            return bankName
        }
    }
}

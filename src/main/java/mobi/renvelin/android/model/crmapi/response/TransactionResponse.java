/*
 * Carries a transaction result under fixed code 114, with a user id, verification type, value and
 * amount to enrollment, and gives an empty TransactionData when none arrived.
 */
package mobi.renvelin.android.model.crmapi.response;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.crmapi.base.BaseCrmResponse;

public class TransactionResponse extends BaseCrmResponse<TransactionResponse.TransactionData> {
    private TransactionData data;

    @Override
    protected Integer getCode() {
        return 114;
    }

    @Override
    public TransactionData getData() {
        return data == null ? new TransactionData() : data;
    }

    public class TransactionData {
        private int user_id;
        private String verification_type;
        private int value;
        /**
         * This JSON key is capitalised, unlike the names of the other fields, so Gson needs this
         * name to fill the field.
         */
        @SerializedName("AmountToEnrollment")
        private int amountToEnrollment;

        public int getUser_id() {
            return user_id;
        }

        public String getVerification_type() {
            return verification_type;
        }

        public int getValue() {
            return value;
        }

        public int getAmountToEnrollment() {
            return amountToEnrollment;
        }
    }
}

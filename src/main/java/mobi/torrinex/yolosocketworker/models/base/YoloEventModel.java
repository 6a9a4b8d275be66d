/*
 * Wraps a socket event reply whose JSON holds an error part and a success part, which Gson fills
 * by the keys in @SerializedName. The success part carries a numeric code, a message and a payload
 * whose type is the generic parameter. Because that payload is generic, decoding needs a full
 * parameterized Type, such as one built with a Gson TypeToken, and createFromEventArgs takes such
 * a Type. A plain new Gson() ignores @Expose, so every field here is read either way.
 */
package mobi.torrinex.yolosocketworker.models.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoloEventModel<T> extends YoloSocketBaseModel {

    /**
     * Pins the Java serialization version, which applies because YoloSocketBaseModel implements
     * Serializable.
     */
    private static final long serialVersionUID = 8900110643575552054L;

    /**
     * Stays null when the reply has no error key.
     */
    @SerializedName("error")
    @Expose
    private YoloErrorModel error;

    @SerializedName("success")
    @Expose
    private YoloEventModelSuccessModel<T> success;

    /**
     * @return The error
     */
    public YoloErrorModel getError ()
    {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError (YoloErrorModel error)
    {
        this.error = error;
    }

    /**
     * @return The success
     */
    public YoloEventModelSuccessModel<T> getSuccess ()
    {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess (YoloEventModelSuccessModel<T> success)
    {
        this.success = success;
    }

    public class YoloEventModelSuccessModel<T> {

        @SerializedName("code")
        @Expose
        private Integer code;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * Stays null when the reply has no data key; its concrete type comes only from the Type
         * given to Gson.
         */
        @SerializedName("data")
        @Expose
        private T data;

        private static final long serialVersionUID = -2540114289284868413L;

        /**
         * @return The code
         */
        public Integer getCode ()
        {
            return code;
        }

        /**
         * @param code The code
         */
        public void setCode (Integer code)
        {
            this.code = code;
        }

        /**
         * @return The message
         */
        public String getMessage ()
        {
            return message;
        }

        /**
         * @param message The message
         */
        public void setMessage (String message)
        {
            this.message = message;
        }

        /**
         * @return The data
         */
        public T getData() {
            return data;
        }
        /**
         * @param data The data
         */
        public void setData(T data) {
            this.data = data;
        }

    }

}

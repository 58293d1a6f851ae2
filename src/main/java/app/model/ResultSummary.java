/*
 * Condenses a framework Result into a parcelable summary of category, code, debug info and a
 * user-facing ErrorMessage. When an ErrorMapper is given, the message is looked up first by the
 * exact unique error code and then by a zero-padded variant, falling back to the framework string
 * table. A summary can also be built from a bare ResultCode. The static and instance isSuccess and
 * hasCode test a raw Result or a summary in the same way.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.errormap.ErrorMapper;
import app.errormap.ErrorMessage;
import app.errormap.Priority;
import app.strings.base.VectorUtils;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mint.console.framework.stringtable.MintStringTable;

import java.util.Arrays;
import java.util.Map;

public final class ResultSummary implements Parcelable {

	private final ResultCategory.Value category;
	public final ErrorMessage detail;
	public final ResultCode code;
	public final Map<String, String> debugInfo;

	public ResultSummary(Parcel parcel) {
		// Enums travel as ordinals, so these reads must follow writeToParcel's order, and both
		// sides must share the same enum declarations.
		this.category = ResultCategory.Value.values()[parcel.readInt()];
		this.code = ResultCode.values()[parcel.readInt()];
        this.detail = parcel.readParcelable(ErrorMessage.class.getClassLoader());
        this.debugInfo = ParcelUtils.readStringMap(parcel);
	}

    public ResultSummary(Result result, ErrorMapper mapper) {
        this.category = result.getResultCategory();
        this.code = result.getResultCode();
        this.debugInfo = VectorUtils.toMap(result.getDebugInfo());

        ErrorMessage message = null;
        // Without a mapper, the string table is the only source of the message.
        if (mapper != null) {
            String code = result.getUniqueErrorCode();
            message = mapper.find(code);
            if (message == null) {
                // code did not match entirely
                // retry with everything after the last dash replaced by zeros
                int lastDash = code.lastIndexOf("-");
                if (lastDash != -1) {
                    char[] padding = new char[code.length() - lastDash - 1];
                    Arrays.fill(padding, '0');
                    message = mapper.find(code.substring(0, lastDash + 1) + new String(padding));
                    if (message == null) {
                        message = fallbackDetail(result);
                    }
                } else {
                    message = fallbackDetail(result);
                }
            }
        } else {
            message = fallbackDetail(result);
        }

        this.detail = message;
	}

    public ResultSummary(ResultCode code) {
        Result result = new Result(code);

        this.category = result.getResultCategory();
        this.code = code;
        this.debugInfo = VectorUtils.toMap(result.getDebugInfo());

        // Unlike fallbackDetail, this path gives a failure an empty message with default priority
        // and does no string table lookup.
        if (code == ResultCode.Success) {
            this.detail = ErrorMessage.NONE;
        } else {
            ErrorMessage.Builder b = new ErrorMessage.Builder();
            b.priority = Priority.DEFAULT;
            b.message = "";
            this.detail = b.build();
        }
    }

	public static boolean isSuccess(Result result) {
		return result.getResultCode() == ResultCode.Success;
	}

    public static boolean hasCode(Result result, ResultCode code) {
        return result.getResultCode() == code;
    }

    /**
     * A success never needs a message. Otherwise the string table writes the text into slot 0 of a
     * one-element array used as an out parameter; if it leaves the slot unset, the message stays
     * null.
     */
    private static ErrorMessage fallbackDetail(Result result) {
        if (result.getResultCode() == ResultCode.Success) {
            return ErrorMessage.NONE;
        }
        String[] message = new String[1];
        MintStringTable.lookup(result.getStringId(), message);
        ErrorMessage.Builder b = new ErrorMessage.Builder();
        b.priority = Priority.DEFAULT;
        b.message = message[0];
        return b.build();
    }

    public boolean isSuccess() {
        return code == ResultCode.Success;
    }

    public boolean hasCode(ResultCode code) {
        return this.code == code;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return category.toString() + "#" + code.toString() + " " + detail.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(category.ordinal());
		parcel.writeInt(code.ordinal());
        parcel.writeParcelable(detail, flags);
        ParcelUtils.writeStringMap(parcel, debugInfo);
	}

	public static final Creator<ResultSummary> CREATOR = new Creator<ResultSummary>() {
		@Override
		public ResultSummary createFromParcel(Parcel parcel) {
			return new ResultSummary(parcel);
		}

		@Override
		public ResultSummary[] newArray(int size) {
			return new ResultSummary[size];
		}
	};
}

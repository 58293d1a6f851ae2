package app.login2;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

import app.login.AuthField;
import app.settings2.LoginSettingKey;

import java.util.Comparator;

/**
 * How an identity field is typed and where it stands in the form: the identifier first, then the
 * secret, then the rest. The constants are in display order.
 */
public enum AuthFieldType {
    IDENTIFIER(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    SECRET(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) {
        @Override
        public TransformationMethod getTransformationMethod() {
            return PasswordTransformationMethod.getInstance();
        }
    },
    NUMBER(InputType.TYPE_CLASS_NUMBER),
    TEXT(InputType.TYPE_CLASS_TEXT);

    /**
     * Orders fields by type, then by name, so the form keeps one order whatever the map order.
     */
    public static final Comparator<AuthField> FIELD_ORDER = new Comparator<AuthField>() {
        @Override
        public int compare(AuthField a, AuthField b) {
            final int byType = forField(a).compareTo(forField(b));
            return byType != 0 ? byType : a.name.compareTo(b.name);
        }
    };

    private final int inputType;

    AuthFieldType(int inputType) {
        this.inputType = inputType;
    }

    public static AuthFieldType forField(AuthField field) {
        final LoginSettingKey kind = field.kind;
        switch (kind) {
            case loginAuthenticationInfoUserName:
            case loginAuthenticationInfoFidoID:
            case loginAuthenticationInfoJanrainID:
                return IDENTIFIER;
            case loginAuthenticationInfoPassword:
            case loginAuthenticationInfoFidoPassword:
                return SECRET;
            case loginDrasaFenPortHint:
                return NUMBER;
            default:
                return TEXT;
        }
    }

    public final int getInputType() {
        return inputType;
    }

    /**
     * Null keeps the characters visible.
     */
    public TransformationMethod getTransformationMethod() {
        return null;
    }
}

/*
 * Chooses how each settings item becomes a list row: forSetting tests the constants in declaration
 * order and returns the first whose matches accepts the item, and that constant's createRow builds
 * the row binder. Most tests are plain instanceof checks, so where one setting class extends
 * another, the constant declared earlier wins. An item that no constant accepts yields null.
 */
package settings2;

import app.settings.AvatarSetting;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.CategorizedItem;
import app.settings.EmailSetting;
import app.settings.LimitedTextSetting;
import app.settings.ListSetting;
import app.settings.PasswordSetting;
import app.settings.SettingGroup;
import app.settings.StaticTextSetting;
import app.settings.TextSetting;
import app.settings.ValuedSetting;
import app.settings2.SettingName;

public enum RowType {
    CHECKBOX {
        @Override
        public boolean matches(CategorizedItem item) {
            return item instanceof BoolSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new CheckBoxRow((BoolSetting) item);
        }
    },
    TEXT {
        @Override
        public boolean matches(CategorizedItem item) {
            // createRow casts to ValuedSetting, so LimitedTextSetting items must also be
            // ValuedSetting instances.
            return item instanceof LimitedTextSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new TextRow((ValuedSetting) item);
        }
    },
    EMAIL {
        @Override
        protected boolean matches(CategorizedItem item) {
            return item instanceof EmailSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new EmailRow((ValuedSetting) item);
        }
    },
    STATIC_TEXT {
        @Override
        protected boolean matches(CategorizedItem item) {
            return item instanceof StaticTextSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new StaticTextRow((StaticTextSetting) item);
        }
    },
    PASSWORD {
        @Override
        protected boolean matches(CategorizedItem item) {
            // Password settings of the profile password or profile PIN type are refused here and
            // fall through to the later constants, or to null if none accepts them.
            if (!(item instanceof PasswordSetting)) return false;

            final PasswordSetting setting = (PasswordSetting) item;
            // Types are compared by their name() strings, so any type whose name equals the
            // SettingName constant's name is excluded.
            if (SettingName.settingNameProfilePassword.name().equals(setting.getType().name())) {
                return false;
            }
            return !SettingName.settingNameProfilePIN.name().equals(setting.getType().name());
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new PasswordRow((PasswordSetting) item);
        }
    },
    LIST {
        @Override
        public boolean matches(CategorizedItem item) {
            return item instanceof ListSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new ListRow((ListSetting) item);
        }
    }, GROUP {
        @Override
        protected boolean matches(CategorizedItem item) {
            return item instanceof SettingGroup;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new GroupRow((SettingGroup) item);
        }
    },
    ATTRIBUTE {
        @Override
        protected boolean matches(CategorizedItem item) {
            // ATTRIBUTE is tested after the kinds declared above it, so any of those items that
            // are also TextSetting instances are claimed earlier.
            return item instanceof TextSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new AttributeRow((TextSetting) item);
        }
    },
    DEFAULT_AVATAR {
        @Override
        protected boolean matches(CategorizedItem item) {
            return item instanceof AvatarSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new DefaultAvatarRow((AvatarSetting) item);
        }
    },
    BUTTON {
        @Override
        protected boolean matches(CategorizedItem item) {
            return item instanceof ButtonSetting;
        }

        @Override
        public RowBinder createRow(CategorizedItem item) {
            return new ButtonRow((ButtonSetting) item);
        }
    };

    /**
     * A null item also yields null, since instanceof is false for null and the PASSWORD test
     * checks instanceof first.
     */
    public static RowType forSetting(CategorizedItem setting) {
        for (RowType type : values()) {
            if (type.matches(setting)) {
                return type;
            }
        }

        return null;
    }

    protected abstract boolean matches(CategorizedItem setting);

    /**
     * Implementations cast the item to the type their matches accepts, so call this only with an
     * item that the same constant matched.
     */
    public abstract RowBinder createRow(CategorizedItem setting);
}

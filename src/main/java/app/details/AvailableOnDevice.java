/*
 * Maps each DeviceType to a display entry with a drawable icon and a localized label, and turns
 * content restrictions into the sorted list of devices shown in the "available on" section of the
 * details list. Each constant is bound to one DeviceType. fromDevice scans the constants in
 * declaration order to go from a device to its entry, and falls back to UNKNOWN. Icons come from
 * getIconResId, which constants may override, while every constant must supply getLabel, which
 * reads a string resource through the given Context.
 */
package app.details;

import android.content.Context;

import app.model.DeviceType;

import restriction.BaseContentRestriction;
import restriction.DeviceContentRestriction;

import com.alvavia.android.flowpanama.R;

import java.util.Arrays;

public enum AvailableOnDevice
{
  /**
   * Constants down to MAC_COMPOSER override both the icon and the label; several of them return
   * the same drawable, so only the label tells those devices apart.
   */
  ANDROID_PHONE_COMPOSER(DeviceType.ANDROID_PHONE)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidphone_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_android_phone);
    }
  },
  ANDROID_TABLET_COMPOSER(DeviceType.ANDROID_TABLET)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidtablet_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_android_tablet);
    }
  },
  BLACKBERRY_PHONE_COMPOSER(DeviceType.BLACKBERRY_PHONE)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidphone_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_blackberry_phone);
    }
  },
  BLACKBERRY_TABLET_COMPOSER(DeviceType.BLACKBERRY_TABLET)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidtablet_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_blackberry_tablet);
    }
  },
  IPHONE_COMPOSER(DeviceType.IPHONE)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_iphone_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_iphone);
    }
  },
  IPAD_COMPOSER(DeviceType.IPAD)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_ipad_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_ipad);
    }
  },
  SYMBIAN_PHONE_COMPOSER(DeviceType.SYMBIAN_PHONE)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidphone_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_symbian_phone);
    }
  },
  WINDOWS_PHONE_COMPOSER(DeviceType.WINDOWS_PHONE)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidphone_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_windows_phone);
    }
  },
  WINDOWS_TABLET_COMPOSER(DeviceType.WINDOWS_TABLET)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_droidtablet_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_windows_tablet);
    }
  },
  DESKTOP_CHROMEBOOK_COMPOSER(DeviceType.DESKTOP_CHROMEBOOK)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_chrome_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_chromebook);
    }
  },
  WINDOWS_COMPOSER(DeviceType.WINDOWS)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_chrome_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_windows_desktop);
    }
  },
  DESKTOP_LINUX_COMPOSER(DeviceType.DESKTOP_LINUX)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_chrome_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_linux_desktop);
    }
  },
  MAC_COMPOSER(DeviceType.MAC)
  {
    @Override
    public final int getIconResId()
    {
      return R.drawable.ic_availableon_safari_vector;
    }

    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_mac_desktop);
    }
  },
  /**
   * From here to UNKNOWN the constants override only getLabel, so they all show the default
   * drawable from the base getIconResId.
   */
  BOXEE_COMPOSER(DeviceType.BOXEE)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_boxee);
    }
  },
  CHROMECAST_COMPOSER(DeviceType.CHROMECAST)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_chromecast);
    }
  },
  GATEWAY_IPTV_COMPOSER(DeviceType.GATEWAY_IPTV)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_gateway_iptv);
    }
  },
  PLAYSTATION_COMPOSER(DeviceType.PLAYSTATION)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_playstation);
    }
  },
  ROKU_COMPOSER(DeviceType.ROKU)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_roku);
    }
  },
  SET_TOP_BOX_COMPOSER(DeviceType.SET_TOP_BOX)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_set_top_box);
    }
  },
  SMART_TV_COMPOSER(DeviceType.SMART_TV)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_smart_tv);
    }
  },
  XBOX_COMPOSER(DeviceType.XBOX)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_xbox);
    }
  },
  WII_COMPOSER(DeviceType.WII)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.device_type_wii);
    }
  },
  /**
   * UNKNOWN is both the entry for DeviceType.UNKNOWN and the fallback that fromDevice returns when
   * no constant carries the requested device.
   */
  UNKNOWN(DeviceType.UNKNOWN)
  {
    @Override
    public final String getLabel(Context context)
    {
      return context.getString(R.string.common_unknown);
    }
  };

  /**
   * Lookup key for fromDevice; it is compared by identity, so it must hold the same DeviceType
   * instance that callers pass in.
   */
  private final DeviceType deviceType;

  private AvailableOnDevice(DeviceType paramDeviceType)
  {
    this.deviceType = paramDeviceType;
  }

  /**
   * Linear search over values(), which returns a fresh array on each call. The first constant
   * whose deviceType matches wins, so each DeviceType should appear on at most one constant. For
   * example, DeviceType.ROKU returns ROKU_COMPOSER, and a device not bound to any constant returns
   * UNKNOWN rather than null.
   */
  public static AvailableOnDevice fromDevice(DeviceType paramDeviceType)
  {
    AvailableOnDevice[] arrayOfAvailableOnDevice = values();
    int i = arrayOfAvailableOnDevice.length;
    for (int j = 0; j < i; j++)
    {
      AvailableOnDevice localAvailableOnDevice = arrayOfAvailableOnDevice[j];
      if (localAvailableOnDevice.deviceType == paramDeviceType)
        return localAvailableOnDevice;
    }
    return UNKNOWN;
  }

  /**
   * Returns null when the restrictions hold no DeviceContentRestriction, and otherwise a sorted
   * copy of its whitelist; an empty whitelist gives an empty array, not null.
   * ContentDetailsView.setAvailableOn treats both cases the same and adds no section.
   */
  public static DeviceType[] extractDevices(BaseContentRestriction[] paramArrayOfBaseContentRestriction)
  {
    DeviceContentRestriction localDeviceContentRestriction = (DeviceContentRestriction)BaseContentRestriction.findOfType(paramArrayOfBaseContentRestriction, DeviceContentRestriction.class);
    if (localDeviceContentRestriction == null)
      return null;
    DeviceType[] arrayOfDeviceType = localDeviceContentRestriction.whitelistDevices;
    // The whitelist is copied into a new array first, so sorting does not reorder the
    // restriction's own array.
    DeviceType[] result = new DeviceType[arrayOfDeviceType.length];
    System.arraycopy(arrayOfDeviceType, 0, result, 0, arrayOfDeviceType.length);
    // Sorts by the natural compareTo order of DeviceType, so the devices appear in that order
    // rather than in the order the restriction lists them.
    Arrays.sort(result);
    return result;
  }

  /**
   * Default icon for every constant that does not override this method; the overrides in the
   * constant bodies are final.
   */
  public int getIconResId()
  {
    return R.drawable.ic_availableon_default_vector;
  }

  /**
   * Abstract, so each constant must provide a label; every implementation calls context.getString,
   * so the Context must not be null.
   */
  public abstract String getLabel(Context paramContext);
}

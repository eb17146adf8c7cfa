package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import android.widget.CompoundButton;

/**
 * Holds no state, so one instance can serve every switch it is attached to.
 */
public final class ConfigurationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public ConfigurationCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConfigurationActivity.onSwitchCheckedChanged(compoundButton, z);
    }
}

package app.ui;

import android.view.View;

import java.util.Collection;

/**
 * A group of the bid prompt's toggle buttons, at most one of them checked: toggling the checked
 * button clears the group.
 */
public final class ToggleButtonGroup {
    public final View root;
    public final Collection buttonIds;
    public Integer checkedId;

    public ToggleButtonGroup(View root, Collection buttonIds) {
        this.root = root;
        this.buttonIds = buttonIds;
    }

    public void toggle(int id) {
        checkedId = checkedId != null && checkedId == id ? null : id;
        for (Object buttonId : buttonIds)
            root.findViewById((Integer) buttonId).setActivated(checkedId != null && checkedId.equals(buttonId));
    }
}

/*
 * An empty view contract that adds nothing to BaseView's callbacks.
 */
package com.example.newmidou.ui.main.View;

import com.norsarix.library.base.BaseView;

public interface DynamicView extends BaseView {
}

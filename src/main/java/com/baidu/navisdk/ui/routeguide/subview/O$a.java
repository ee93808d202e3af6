package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Told which of O's buttons was pressed.
 */
public interface O$a {

    void onZoomIn();

    void onZoomOut();

    void onFullview();
}

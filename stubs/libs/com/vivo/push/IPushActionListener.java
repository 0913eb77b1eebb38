// Stand-in for the vivo push SDK (not served): told the push state after a switch.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

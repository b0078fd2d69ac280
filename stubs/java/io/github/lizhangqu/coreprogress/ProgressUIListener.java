/* Stand-in for coreprogress's ProgressUIListener (io.github.lizhangqu:coreprogress, not served): progress callbacks on the UI thread. */
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {
    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }
}

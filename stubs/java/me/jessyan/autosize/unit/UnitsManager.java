// Stand-in for AndroidAutoSize's unit settings (no registry serves it): accepts which units would be scaled.
package me.jessyan.autosize.unit;

public final class UnitsManager {

    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        return this;
    }
}

// Stand-in for AndroidAutoSize's secondary units (no registry serves it).
package me.jessyan.autosize.unit;

public enum Subunits {
    PT
}

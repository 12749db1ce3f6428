// Stand-in for the GalleryFinal photo picker's image loader hook (no registry serves it): the picker here uses the system's own gallery, so it calls no loader method.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
}

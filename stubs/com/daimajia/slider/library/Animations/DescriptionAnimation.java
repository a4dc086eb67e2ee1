// Stand-in for the daimajia slider's description animation: the stand-in slider shows the
// description without animating it.
package com.daimajia.slider.library.Animations;

public class DescriptionAnimation {
}

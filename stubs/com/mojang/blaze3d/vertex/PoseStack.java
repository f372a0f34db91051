// Stand-in for the game's render transform stack: passed through, unused by the text renderer.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

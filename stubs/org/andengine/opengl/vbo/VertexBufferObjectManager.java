/* Stand-in for AndEngine, which no registry here serves: the vertex buffers' owner; nothing is drawn, so it holds nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}

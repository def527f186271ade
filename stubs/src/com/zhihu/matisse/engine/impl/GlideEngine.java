// Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse library, not served by any reachable registry): the loader of Matisse's own
// thumbnail grid. The platform picker used here draws its own thumbnails, so it loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}

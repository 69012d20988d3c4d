/*
 * Backend stand-in: the endpoints of the Shop area.
 */
package stubserver;

class ShopRoutes {

	static void register(StubServer server) {
	}
}

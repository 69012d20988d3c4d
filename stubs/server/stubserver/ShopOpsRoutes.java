/*
 * Backend stand-in: the endpoints of the ShopOps area.
 */
package stubserver;

class ShopOpsRoutes {

	static void register(StubServer server) {
	}
}

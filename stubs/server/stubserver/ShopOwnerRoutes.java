/*
 * Backend stand-in: the endpoints of the ShopOwner area.
 */
package stubserver;

class ShopOwnerRoutes {

	static void register(StubServer server) {
	}
}

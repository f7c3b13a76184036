// Stand-in for Play services' Api.AbstractClientBuilder (as the code names it).
package clients;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Play services' Api (as the code names it): which API a client talks to.
package app.api;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}

// Stand-in for Play services' Api.Client (as the code names it): a connected client of an API.
package api;

public interface ApiClient {
}

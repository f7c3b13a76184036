// Stand-in for Play services' Api.ApiOptions (also api.ApiOptions in the code).
package app.api;

public interface ApiOptions {
}

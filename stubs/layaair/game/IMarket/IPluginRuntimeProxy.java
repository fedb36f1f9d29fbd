// Stand-in for the LayaAir engine's runtime proxy type (the engine is not on Maven Central).
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}

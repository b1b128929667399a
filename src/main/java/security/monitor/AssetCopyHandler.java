/*
 * Dispatcher handler that copies assets: idfa is the asset source path and operation's string form
 * is the target path; the Boolean stays false if the copy throws.
 */
package security.monitor;

final class AssetCopyHandler extends Dispatcher.Handler {

    @Override
    public Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
        boolean ret = false;
        try {
            // A null operation makes toString throw, which the catch turns into false.
            ret = SecurityInit.copyAssets(AppContextHolder.getInstance().getContext(), idfa, operation.toString());
        } catch (Throwable e) {
            Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{});
        }
        return new Boolean(ret);
    }
}

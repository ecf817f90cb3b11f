/*
 * A Callbacks implementation whose cancel does nothing and whose finish posts a single task to its
 * owner.
 */
package app.media;

public final class NoopCallbacks implements Callbacks {
   public final Owner owner;

   public NoopCallbacks(Owner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      // A new task is built for each finish, with a null context and the value 3, then handed to
      // the owner's post.
      ContextSupplier task = new ContextSupplier(null, 3);
      this.owner.post(task);
   }

   @Override
   public final void onCancel() {
   }
}

/*
 * Supplies a TagsRepository built by the module from a RestApiInterface drawn from its provider,
 * calling the module afresh on each get().
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.repositories.TagsRepository;
import com.bribeza.driver.model.source.remote.RestApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTagsRepositoryFactory implements Factory<TagsRepository> {
  private final MainDriverModule module;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  public MainDriverModule_ProvideTagsRepositoryFactory(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    // Checked only when assertions are enabled; with them off a null provider is kept and the
    // failure surfaces on the first get().
    assert module != null;
    this.module = module;
    assert restApiInterfaceProvider != null;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
  }

  @Override 
  public TagsRepository get() {  
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideTagsRepository(restApiInterfaceProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagsRepository> create(MainDriverModule module, Provider<RestApiInterface> restApiInterfaceProvider) {  
    return new MainDriverModule_ProvideTagsRepositoryFactory(module, restApiInterfaceProvider);
  }

  /**
   * Direct module call, without the null check that get() applies.
   */
  public static TagsRepository proxyProvideTagsRepository(MainDriverModule instance, RestApiInterface restApiInterface) {  
    return instance.provideTagsRepository(restApiInterface);
  }
}

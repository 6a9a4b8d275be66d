/*
 * Supplies a TagsInteractor that the module builds from two dependencies, a TagsRepository and a
 * PreferencesRepository, each taken from its own provider. The constructor stores the module and
 * both providers; every get() resolves both providers and calls the module anew, holding no
 * instance.
 */
package com.bribeza.driver.di.map;

import com.bribeza.driver.model.interactors.TagsInteractor;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.repositories.TagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDriverModule_ProvideTagsInteractorFactory implements Factory<TagsInteractor> {
  private final MainDriverModule module;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MainDriverModule_ProvideTagsInteractorFactory(MainDriverModule module, Provider<TagsRepository> tagsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert tagsRepositoryProvider != null;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override 
  public TagsInteractor get() {  
    // Java evaluates arguments left to right, so the tags repository provider is resolved before
    // the preferences one; a null module result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideTagsInteractor(tagsRepositoryProvider.get(), preferencesRepositoryProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagsInteractor> create(MainDriverModule module, Provider<TagsRepository> tagsRepositoryProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {  
    return new MainDriverModule_ProvideTagsInteractorFactory(module, tagsRepositoryProvider, preferencesRepositoryProvider);
  }

  /**
   * Builds the interactor straight from the module with both repositories supplied, with no
   * provider lookup and no null check.
   */
  public static TagsInteractor proxyProvideTagsInteractor(MainDriverModule instance, TagsRepository tagsRepository, PreferencesRepository preferencesRepository) {  
    return instance.provideTagsInteractor(tagsRepository, preferencesRepository);
  }
}

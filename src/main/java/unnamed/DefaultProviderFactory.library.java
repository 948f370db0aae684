// Out of the build: the library members of DefaultProviderFactory (R8 merged them into this class).
// Kinds 0-16 and 18-28 and the default are Jetpack Compose CompositionLocal defaults and Room/SQLite and
// InputMethodManager reflection lazies; no job of the app reaches them, and Compose is not rebuilt.
// Moved here unchanged from DefaultProviderFactory.create()'s switch; kind 17 (the vibrator) stays.
		UnitValue asp = UnitValue.INSTANCE;
		Method result = null;
			case 0:
				ShadowImpl guile = ShadowPlatform.SHADOW_IMPL;
				/**
				 * nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
				 * 65536 through 2147483647, so the value never falls below 65536 and never
				 * overflows int.
				 */
				return ShadowPlatform.SHADOW_IMPL.getRandom().nextInt(2147418112) + 65536;
			case 1:
				StaticLocal soStyle = ContentLocals.LOCAL;
				return null;
			case 2:
				return ColorLocals.palette(0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
			case 3:
				StaticLocal srfStyle = ColorLocals.LOCAL;
				return Boolean.TRUE;
			case 4:
				return asp;
			case 5:
				StaticLocal sctStyle = OptionalLocals.LOCAL;
				return null;
			case 6:
				Diagnostics.report("Unexpected call to default provider");
				/**
				 * Case 6 never returns a value: it reports the call, then throws.
				 */
				throw new ProviderException(3);

			/*
			 * Database
			 */
			case 7:
				/**
				 * Any Throwable from the lookup is swallowed, so a null result is how callers
				 * learn the method is unavailable.
				 */
				try {
					Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
					// setAccessible lets a later invoke reach the method even when it isn't
					// public.
					threadSession.setAccessible(true);
					result = threadSession;
				} catch (Throwable exception) {
				}
				return result;
			case 8:
				try {
					String[] string = SQLiteReflection.stringValues;
					Method version = ((Method) SQLiteReflection.threadSessionMethod.getValue());
					if (version != null) {
						Class<?> returnType = ((Class) version.getReturnType());
						if (returnType != null) {
							// The lookup matches only the exact signature (int,
							// SQLiteTransactionListener, int, CancellationSignal) on the session's
							// class; a missing method, or a null method or return type, leaves
							// result null.
							Class<?>[] args = new Class[4];
							args[0] = (Class<?>) Integer.TYPE;
							args[1] = SQLiteTransactionListener.class;
							args[2] = Integer.TYPE;
							args[3] = CancellationSignal.class;
							result = (Method) returnType.getDeclaredMethod("beginTransaction", args);
						}
					}
				} catch (Throwable exception) {
				}
				return result;
			case 9:
				/**
				 * Cases 9, 19 and 21 have no default at all, so the value must be provided by an
				 * enclosing scope or the read fails here.
				 */
				throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
			case 10:
				ServedViewAccess soHook = null;
				try {
					// All three fields must be found; a NoSuchFieldException from any of them
					// falls back to NoServedViewAccess, while other exceptions propagate.
					Field servedView = InputMethodManager.class.getDeclaredField("mServedView");
					servedView.setAccessible(true);
					Field nextServedView = InputMethodManager.class.getDeclaredField("mNextServedView");
					nextServedView.setAccessible(true);
					Field handlerField = InputMethodManager.class.getDeclaredField("mH");
					handlerField.setAccessible(true);
					ReflectiveServedViewAccess facet = new ReflectiveServedViewAccess(handlerField, servedView, nextServedView);
					soHook = facet;
				} catch (NoSuchFieldException accessException) {
					soHook = NoServedViewAccess.INSTANCE;
				}
				return soHook;

			case 11:
				LocalValue sfs = FlowUtils.defaultScheduler;
				return EmptyValue.INSTANCE;
			case 12:
				StaticLocal asfs = NullableLocals.LOCAL;
				return (Object) null;
			case 13:
				FlagLocal theory = EnabledLocals.LOCAL;
				return Boolean.TRUE;
			case 14:
				return new DimensionValue(48.0F);
			/**
			 * Kinds 15 and 16 share the same UnitValue as kind 4.
			 */
			case 15:
			case 16:
				return asp;
			case 18:
				return (new IntPoint(0, 0));
			case 19:
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 20:
				StaticLocal faf = LayoutLocals.LOCAL;
				return DisplayBounds.layoutInfo;
			case 21:
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
			case 22:
				StaticLocal flagStyle = FlagLocals.LOCAL;
				return Boolean.FALSE;
			case 23:
				return (DefaultState.INSTANCE);
			case 24:
				return (new ItemStore());
			case 25:
				return (new ViewStateStore());
			case 26:
				/**
				 * Each call builds a new LinkedHashMap, so a store's entries keep insertion order.
				 */
				return (new KeyedValueStore(new LinkedHashMap<Object, Object>()));
			case 27:
				StaticLocal sfStyle = StateLocals.LOCAL;
				return null;

			case 28:
				return new CounterState(0);
				LocalValue sfStyle2 = DynamicLocals.LOCAL;
// Second constructor, used only by the Compose providers:
	public DefaultProviderFactory(ProviderRoot root, int kind) {
		// Only the kind is kept, and it picks the case above that produces the value; root is not
		// stored.
		this.kind = kind;
	}
